package com.lormenia.wmb213.descriptors;

import com.lormenia.wmb213.ConsultaIfe;

import org.exolab.castor.xml.XMLFieldHandler;

/**
 * Castor handler that reads and writes request on a ConsultaIfe.
 */
class RequestFieldHandler extends XMLFieldHandler {
    public Object getValue(Object object) throws IllegalStateException {
        ConsultaIfe consultaIfe = (ConsultaIfe)object;
        return consultaIfe.getRequest();
    }

    /**
     * The value must be a Request. Any failure, including a cast error, becomes an
     * IllegalStateException that keeps only the cause's text.
     */
    public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
            ConsultaIfe consultaIfe = (ConsultaIfe)object;
            consultaIfe.setRequest((com.lormenia.wmb213.Request)value);
        }
        catch (Exception exception) {
            throw new IllegalStateException(exception.toString());
        }
    }

    public Object newInstance(Object parent) {
        return null;
    }
}
