package com.lormenia.wmb213;

import com.lormenia.wmi.wmbmessage.header.Header;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ConsultaIfe.
 */
@SuppressWarnings("serial")
public class ConsultaIfe implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _header.
     */
    private Header _header;

    /**
     * Field _request.
     */
    private Request _request;

    /**
     * Field _response.
     */
    private Response _response;


      //----------------/
     //- Constructors -/
    //----------------/

    public ConsultaIfe() {
        // One instance is both the request and the reply envelope: ServConsultaIfe passes this
        // class as the type sent and the type expected back. Header, request and response all
        // start null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'header'.
     * 
     * @return the value of field 'Header'.
     */
    public Header getHeader(
    ) {
        return this._header;
    }

    /**
     * Returns the value of field 'request'.
     * 
     * @return the value of field 'Request'.
     */
    public com.lormenia.wmb213.Request getRequest(
    ) {
        return this._request;
    }

    /**
     * Returns the value of field 'response'.
     * 
     * @return the value of field 'Response'.
     */
    public com.lormenia.wmb213.Response getResponse(
    ) {
        return this._response;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException becomes false, so this never throws for a schema failure.
            // Call validate() directly to get the reason.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor validates while writing, so an instance that fails validate() is rejected here
        // with ValidationException.
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'header'.
     * 
     * @param header the value of field 'header'.
     */
    public void setHeader(
            final Header header) {
        this._header = header;
    }

    /**
     * Sets the value of field 'request'.
     * 
     * @param request the value of field 'request'.
     */
    public void setRequest(
            final com.lormenia.wmb213.Request request) {
        this._request = request;
    }

    /**
     * Sets the value of field 'response'.
     * 
     * @param response the value of field 'response'.
     */
    public void setResponse(
            final com.lormenia.wmb213.Response response) {
        this._response = response;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled com.lormenia.wmb213.ConsultaIfe
     */
    public static com.lormenia.wmb213.ConsultaIfe unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast cannot fail because the target class is handed to Castor. XML that does not
        // match is reported as MarshalException or ValidationException instead.
        return (com.lormenia.wmb213.ConsultaIfe) Unmarshaller.unmarshal(com.lormenia.wmb213.ConsultaIfe.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call. The rules come from Castor's mapping for this
        // class, not from code in this file.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
