/*
 * Holds an IFSC code, account number and customer VPA in read-only fields; Lombok's @Builder
 * creates instances and @ToString prints all three fields.
 */
package com.zalritro.payment.domains;

import lombok.Builder;
import lombok.ToString;

@Builder
@ToString
public class VPACreationResponse {
    private String ifscCode;
    private String accountNo;
    private String customerVPA;


    /**
     * Package-private, so other packages must use the builder.
     */
    VPACreationResponse(String ifscCode,String accountNo, String customerVPA)
    {
        this.ifscCode = ifscCode;
        this.accountNo = accountNo;
        this.customerVPA = customerVPA;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getCustomerVPA() {
        return this.customerVPA;
    }

    public String getIfscCode() {
        return this.ifscCode;
    }
}
