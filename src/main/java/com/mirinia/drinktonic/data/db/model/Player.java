package com.mirinia.drinktonic.data.db.model;

/**
 * Entity mapped to table "Player". Removed players are kept with isActive false, so they can come
 * back with the same name and icon.
 */
public class Player {

    /**
     * Null until inserted; PlayerDao then sets it to the row id SQLite assigns.
     */
    private Long id;

    private String name;

    private String iconPath;

    private boolean isActive;

    public Player(String name, String iconPath, boolean isActive) {
        this.name = name;
        this.iconPath = iconPath;
        this.isActive = isActive;
    }

    /**
     * Full-row constructor used when reading from a cursor; the argument order matches the column
     * order.
     */
    public Player(Long id, String name, String iconPath, boolean isActive) {
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
        this.isActive = isActive;
    }

    public Player() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

}
