// Stand-in for ksoap2's SoapEnvelope (ksoap2 is not served by the registries): only the members
// that Connection/ClsWebConnection uses. See README.md, "Stand-ins".
package org.ksoap2;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    protected SoapEnvelope(int version) {
    }

    /** The whole request document, as it goes on the wire. */
    public abstract String toXml();

    /** Takes the reply document read back by the transport. */
    public abstract void parseResponse(String xml) throws java.io.IOException;
}
