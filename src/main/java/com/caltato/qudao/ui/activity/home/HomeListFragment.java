package com.caltato.qudao.ui.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltato.qudao.R;

/**
 * The home list; its content is not part of this build. isChange is set when a greeting changes
 * the list, for the list to reload.
 */
public class HomeListFragment extends Fragment {
    public static boolean isChange;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list, container, false);
    }
}
