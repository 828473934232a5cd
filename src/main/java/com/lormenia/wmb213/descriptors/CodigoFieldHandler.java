/*
 * Connects Castor XML binding to the Codigo property of a Response: getValue reads the value for
 * marshalling, and setValue stores the unmarshalled Long.
 */
package com.lormenia.wmb213.descriptors;

import com.lormenia.wmb213.Response;

import org.exolab.castor.xml.XMLFieldHandler;

class CodigoFieldHandler extends XMLFieldHandler {
    public Object getValue(Object object) throws IllegalStateException {
        Response response = (Response)object;
        return response.getCodigo();
    }

    public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
            Response response = (Response)object;
            // A value that is not a Long fails the cast here and comes out as
            // IllegalStateException, keeping only the original exception's text.
            response.setCodigo((Long)value);
        }
        catch (Exception exception) {
            throw new IllegalStateException(exception.toString());
        }
    }

    public Object newInstance(Object parent) {
        return null;
    }
}
