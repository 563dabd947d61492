package support;

/** The support contacts the help card of a bus booking shows. */
public class SupportInfo {

    public String busEmail;
    public String phone;
    public String helpEmail;
}
