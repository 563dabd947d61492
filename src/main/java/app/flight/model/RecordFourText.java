/*
 * Record adding four display-text fields to BaseRecord; every setter stores its argument as given,
 * null included.
 */
package app.flight.model;

public class RecordFourText extends BaseRecord {
    private String label;
    private String subtitle;
    private String footer;
    /**
     * None of the four fields has a default other than null, so each getter returns null until its
     * setter runs.
     */
    private String hint;

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


}
