package support;

/** The support contacts of a confirmed bus booking: the operator's e-mail and phone and the help desk's e-mail. */
public class HelpSupportDTO extends SupportInfo {

    public HelpSupportDTO(String busEmail, String phone, String helpEmail) {
        this.busEmail = busEmail;
        this.phone = phone;
        this.helpEmail = helpEmail;
    }
}
