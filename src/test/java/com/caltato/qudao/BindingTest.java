/*
 * Inflates each generated view binding against the app theme and checks that one named view per
 * binding is bound, so a layout that loses an id or fails to inflate fails here. The item binding
 * is also inflated with attachToParent set, to check where its root ends up.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.caltato.qudao.databinding.ActivityConversationBinding;
import com.caltato.qudao.databinding.ActivityMainBinding;
import com.caltato.qudao.databinding.ActivityMyUserCenterBinding;
import com.caltato.qudao.databinding.ActivitySetBinding;
import com.caltato.qudao.databinding.ActivityUserCenterBinding;
import com.caltato.qudao.databinding.ItemConversationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each binding class inflates its layout and binds every view it names.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Test
    public void everyBindingInflatesItsLayout() {
        // Wrapping the application in R.style.AppTheme lets theme attributes referenced by the
        // layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertNotNull(ActivityMainBinding.inflate(inflater).webView);
        assertNotNull(ActivitySetBinding.inflate(inflater).teenMode);
        assertNotNull(ActivityConversationBinding.inflate(inflater).emojiPicker);
        assertNotNull(ActivityMyUserCenterBinding.inflate(inflater).labelsView);
        assertNotNull(ActivityUserCenterBinding.inflate(inflater).chatBt);
        LinearLayout parent = new LinearLayout(inflater.getContext());
        // With attachToParent true the binding adds its root to the empty parent, so that root
        // must be the parent's child 0.
        ItemConversationBinding item = ItemConversationBinding.inflate(inflater, parent, true);
        assertEquals(item.getRoot(), parent.getChildAt(0));
    }
}
