/*
 * The static instance and the optionList field both start null, and nothing here creates either
 * one.
 */
package com.lorvitra.youliulanqithree.utils;

import java.util.ArrayList;

/**
 * Data shared across screens: the feedback reasons.
 */
public class LocalData {
    public static LocalData instance;
    public ArrayList<String> optionList;
}
