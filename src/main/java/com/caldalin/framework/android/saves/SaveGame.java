/*
 * Plain mutable holder for one save slot: its id, display title, serialized data and numeric game
 * mode.
 */
package com.caldalin.framework.android.saves;

public class SaveGame {
    public int id;
    public String title;
    public String data;
    public int gameMode;

    public SaveGame(int id, String title, String data, int gameMode) {
        this.id = id;
        this.title = title;
        this.data = data;
        this.gameMode = gameMode;
    }
}
