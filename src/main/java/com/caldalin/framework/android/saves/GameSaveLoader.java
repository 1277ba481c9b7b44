/*
 * Stores each save as a folder under the app's private files directory, named by the save id. The
 * folder holds three one-line text files: the data, the title and the game mode. saveGame wipes
 * and recreates that folder before writing, and loadGame and getSaveTitle read the files back. Any
 * failure while saving, loading or reading a title deletes the whole save folder, so a partly
 * written or unreadable save is discarded.
 */
package com.caldalin.framework.android.saves;

import com.caldalin.grimwanderings2.WebViewActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class GameSaveLoader {
    /**
     * Root folder for all saves, fixed at construction as filesDir + "/saves"; each save lives at
     * savesPath + "/" + id.
     */
    private String savesPath;

    public GameSaveLoader(WebViewActivity activity) {
        savesPath = activity.getFilesDir().getPath() + "/saves";
    }

    /**
     * The order matters: the root folder must exist before the save folder can be made with a
     * single-level mkdir, and the old save folder is removed first so no stale files survive. When
     * any step throws, the save is deleted and false is returned.
     */
    public boolean saveGame(SaveGame saveGame) {
        String savePath = getSavePath(saveGame.id);

        try {
            if (!createFolder(savesPath)) throw new Exception("Не удалось создать директорию");
            if (!deleteFolder(savePath)) throw new Exception("Не удалось удалить директорию");
            if (!createFolder(savePath)) throw new Exception("Не удалось создать директорию");

            writeToFile(savePath + "/data.dat", saveGame.data);
            writeToFile(savePath + "/title.dat", saveGame.title);
            // The mode is stored as decimal text, e.g. mode 2 is written as "2" and parsed back by
            // loadGame.
            writeToFile(savePath + "/gameMode.dat", Integer.toString(saveGame.gameMode));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            deleteSave(saveGame.id);
            return false;
        }
    }

    public SaveGame loadGame(int id) {
        String savePath = getSavePath(id);
        try {
            // A missing gameMode.dat makes readFile return null, and Integer.parseInt(null) throws
            // NumberFormatException, so the save is deleted and null is returned. A missing title
            // or data file instead yields a null field.
            return new SaveGame(id, readFile(savePath + "/title.dat"), readFile(savePath + "/data.dat"), Integer.parseInt(readFile(savePath + "/gameMode.dat")));
        } catch (Exception e) {
            e.printStackTrace();
            deleteSave(id);
            return null;
        }
    }

    public boolean deleteSave(int id) {
        return deleteFolder(getSavePath(id));
    }

    public String getSaveTitle(int id) {
        String savePath = getSavePath(id);

        try {
            return readFile(savePath + "/title.dat");
        } catch (Exception e) {
            e.printStackTrace();
            deleteSave(id);
            return null;
        }
    }

    /**
     * An absent path counts as already deleted, so saveGame can clear a slot that was never
     * written.
     */
    private boolean deleteFolder(String folderPath) {
        File fileOrDirectory = new File(folderPath);

        if (!fileOrDirectory.exists()) return true;

        return deleteFolder(fileOrDirectory);
    }

    private boolean createFolder(String folderPath) {
        File file = new File(folderPath);
        // Uses mkdir rather than mkdirs, so the parent folder must already exist.
        return file.exists() || file.mkdir();
    }

    private void writeToFile(String filePath, String data) throws IOException {
        File file = new File(filePath);
        // Removes any file or folder already at this path so that createNewFile starts from an
        // empty file. If createNewFile still returns false, nothing is written.
        deleteFolder(file);
        if (!file.createNewFile()) return;

        PrintWriter writer = new PrintWriter(file.getAbsoluteFile());
        try {
            writer.print(data);
        } finally {
            writer.close();
        }
    }

    private String readFile(String filePath) {
        String data = null;

        File file = new File(filePath);

        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file.getAbsoluteFile()));
                try {
                    // Only the first line is kept; data stays null for an absent file, an empty
                    // file or a read error.
                    data = reader.readLine();
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * Deletes children depth-first, then the path itself. The result reflects only the final
     * delete, so a child that could not be removed makes the folder's delete return false.
     */
    private boolean deleteFolder(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteFolder(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        return fileOrDirectory.delete();
    }

    private String getSavePath(int id) {
        return savesPath + "/" + id;
    }
}
