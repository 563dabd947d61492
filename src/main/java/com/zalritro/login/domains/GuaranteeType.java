/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.zalritro.login.domains;

public class GuaranteeType {
}
