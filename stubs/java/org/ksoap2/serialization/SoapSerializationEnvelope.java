// Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served by the registries): writes
// a SOAP 1.1 request from a SoapObject and reads the result element of the reply. A string is sent
// as xsd:string, a Boolean as xsd:boolean, a null as an empty element with i:null="true". The
// response is the text of the first child of the body's first element, or null when there is none.
// See README.md, "Stand-ins".
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Stored but never read in this stub; ksoap2 uses dotNet to change how the request's
     * properties are written.
     */
    public boolean dotNet;
    private SoapObject request;
    private Object response;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        request = (SoapObject) soapObject;
    }

    /**
     * Gives the result's text as a String, where ksoap2 gives a SoapPrimitive, or a SoapObject for
     * a complex result.
     */
    public Object getResponse() {
        return response;
    }

    @Override
    public String toXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:v=\"").append(ENV).append("\"><v:Header/><v:Body>");
        xml.append('<').append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
        for (int i = 0; i < request.propertyNames.size(); i++) {
            String name = request.propertyNames.get(i);
            Object value = request.propertyValues.get(i);
            xml.append('<').append(name);
            if (value == null) {
                xml.append(" i:null=\"true\" />");
                continue;
            }
            // Every value but a Boolean is typed xsd:string here, where ksoap2 would type an
            // Integer as d:int.
            xml.append(" i:type=\"d:").append(value instanceof Boolean ? "boolean" : "string").append("\">")
                    .append(escape(value.toString())).append("</").append(name).append('>');
        }
        xml.append("</").append(request.name).append("></v:Body></v:Envelope>");
        return xml.toString();
    }

    @Override
    public void parseResponse(String xml) throws IOException {
        response = null;
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP reply", e);
        }
        Element body = firstChild(document.getDocumentElement());
        while (body != null && !"Body".equals(body.getLocalName())) {
            body = nextSibling(body);
        }
        Element method = body == null ? null : firstChild(body);
        if (method != null && "Fault".equals(method.getLocalName())) {
            throw new IOException("SOAP fault: " + method.getTextContent());
        }
        Element result = method == null ? null : firstChild(method);
        if (result != null && !"true".equals(result.getAttributeNS(XSI, "nil"))) {
            response = result.getTextContent();
        }
    }

    private static Element firstChild(Node node) {
        Node child = node.getFirstChild();
        while (child != null && !(child instanceof Element)) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element nextSibling(Node node) {
        Node next = node.getNextSibling();
        while (next != null && !(next instanceof Element)) {
            next = next.getNextSibling();
        }
        return (Element) next;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
