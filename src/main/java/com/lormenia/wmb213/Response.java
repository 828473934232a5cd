package com.lormenia.wmb213;

import org.exolab.castor.xml.Marshaller;

/**
 * Class Response.
 */
public class Response implements java.io.Serializable {

    /**
     * Field _descripcion.
     */
    private String _descripcion;

    /**
     * Field _codigo.
     */
    private Long _codigo;

    /**
     * Both fields start null. _codigo is a boxed Long, so a reply without a code gives null from
     * getCodigo() rather than 0.
     */
    public Response() {
        super();
    }

    /**
     * Returns the value of field 'codigo'.
     * 
     * @return the value of field 'Codigo'.
     */
    public Long getCodigo() {
        // Null when the code was absent. Unboxing to long without a check throws
        // NullPointerException.
        return this._codigo;
    }

    /**
     * Returns the value of field 'descripcion'.
     * 
     * @return the value of field 'Descripcion'.
     */
    public String getDescripcion() {
        return this._descripcion;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Schema failures become false, and the caller loses the message.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'codigo'.
     * 
     * @param codigo
     *            the value of field 'codigo'.
     */
    public void setCodigo(final Long codigo) {
        this._codigo = codigo;
    }

    /**
     * Sets the value of field 'descripcion'.
     * 
     * @param descripcion
     *            the value of field 'descripcion'.
     */
    public void setDescripcion(final String descripcion) {
        this._descripcion = descripcion;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     * @return the unmarshaled com.lormenia.wmb213.Response
     */
    public static com.lormenia.wmb213.Response unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // A missing code element leaves _codigo null. A code that is not a whole number fails here
        // with an exception rather than yielding null.
        return (com.lormenia.wmb213.Response) org.exolab.castor.xml.Unmarshaller.unmarshal(Response.class, reader);
    }

    /**
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
