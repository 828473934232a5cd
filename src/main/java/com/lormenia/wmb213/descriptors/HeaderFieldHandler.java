package com.lormenia.wmb213.descriptors;

import com.lormenia.wmb213.ConsultaIfe;

import org.exolab.castor.xml.XMLFieldHandler;

/**
 * Castor handler that reads and writes header on a ConsultaIfe.
 */
class HeaderFieldHandler extends XMLFieldHandler {
    public Object getValue(Object object) throws IllegalStateException {
        ConsultaIfe consultaIfe = (ConsultaIfe)object;
        return consultaIfe.getHeader();
    }

    /**
     * The value must be a Header. Any failure, including a cast error, becomes an
     * IllegalStateException that keeps only the cause's text.
     */
    public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
            ConsultaIfe consultaIfe = (ConsultaIfe)object;
            consultaIfe.setHeader((com.lormenia.wmi.wmbmessage.header.Header)value);
        }
        catch (Exception exception) {
            throw new IllegalStateException(exception.toString());
        }
    }

    public Object newInstance(Object parent) {
        return null;
    }
}
