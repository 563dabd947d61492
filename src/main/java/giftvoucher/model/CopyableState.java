/*
 * Holds a title, subtitle and enabled flag that can be copied with clone(), so a copy can be
 * changed without touching the original.
 */
package giftvoucher.model;

import app.logging.DebugLog;

public class CopyableState implements Cloneable {

    private String title;
    private String subtitle;
    private boolean enabled;

    @Override
    public CopyableState clone() {
        try {
            // The class implements Cloneable, so Object.clone does not throw here. It makes a
            // field-by-field copy, and because String is immutable, setters on the copy never
            // change the original.
            return (CopyableState) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            DebugLog.error(cloneNotSupportedException.getMessage());
            // The exception is turned into an unchecked one so that clone() need not declare it.
            throw new RuntimeException();
        }
    }

    public String getSubtitle() {
        return subtitle;
    }
    public String getTitle() {
        return title;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
