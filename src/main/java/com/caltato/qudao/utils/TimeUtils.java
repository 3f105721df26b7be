package com.caltato.qudao.utils;

import java.time.LocalDate;
import java.time.Period;

public class TimeUtils {
    /**
     * Whole years from a "yyyy-MM-dd" birthday to today; 0 when it is empty or unreadable.
     */
    public static int calculateAge(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.trim()), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }
}
