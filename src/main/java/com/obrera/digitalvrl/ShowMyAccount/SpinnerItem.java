package com.obrera.digitalvrl.ShowMyAccount;

/**
 * One row of CustomSpinnerAdapter: a picture, a name and an email line.
 */
public class SpinnerItem {
    private final String name;
    private final String email;
    private final int drawableResID;

    /**
     * All three values are fixed at construction. drawableResID is a drawable resource id.
     */
    public SpinnerItem(String name, String email, int drawableResID) {
        this.name = name;
        this.email = email;
        this.drawableResID = drawableResID;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getDrawableResID() {
        return drawableResID;
    }
}
