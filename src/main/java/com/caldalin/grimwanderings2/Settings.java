/*
 * String names of app stores; APK_STORE holds the same value as S_RU_STORE.
 */
package com.caldalin.grimwanderings2;

public class Settings
{
    //APK FORMAT
    public static final String APK_STORE  = "ruStore";
    //STORES
    public static final String S_GOOGLE_PLAY = "googlePlay";
    public static final String S_RU_STORE = "ruStore";
}
