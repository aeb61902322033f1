// Stand-in for ksoap2's SoapObject (ksoap2 is not served by the registries): a SOAP method call
// with its properties in the order they were added. See README.md, "Stand-ins".
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String> propertyNames = new ArrayList<>();
    final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }
}
