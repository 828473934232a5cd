/*
 * Connects Castor XML binding to the Descripcion property of a Response: getValue reads the text
 * for marshalling, and setValue stores the unmarshalled String.
 */
package com.lormenia.wmb213.descriptors;

import com.lormenia.wmb213.Response;

import org.exolab.castor.xml.XMLFieldHandler;

class DescripcionFieldHandler extends XMLFieldHandler {
    public Object getValue(Object object) throws IllegalStateException {
        Response response = (Response)object;
        return response.getDescripcion();
    }

    public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
            Response response = (Response)object;
            // A value that is not a String fails the cast here and comes out as
            // IllegalStateException, keeping only the original exception's text.
            response.setDescripcion((String)value);
        }
        catch (Exception exception) {
            throw new IllegalStateException(exception.toString());
        }
    }

    public Object newInstance(Object parent) {
        return null;
    }
}
