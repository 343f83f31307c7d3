/*
 * Plain entity for one icon row: the path is the primary key of the Icon table, and the
 * availability flag is stored as 1 or 0.
 */
package com.mirinia.drinktonic.data.db.model;

public class Icon {

    private String iconPath;

    private boolean isAvailable;

    public Icon(String iconPath, boolean isAvailable) {
        this.iconPath = iconPath;
        this.isAvailable = isAvailable;
    }

    public Icon() {
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

}
