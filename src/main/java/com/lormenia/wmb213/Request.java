package com.lormenia.wmb213;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Request.
 */
public class Request implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _canal.
     */
    private String _canal;

    /**
     * Field _folio.
     */
    private String _folio;

    /**
     * Field _anioRegistro.
     */
    private String _anioRegistro;

    /**
     * Field _numEmision.
     */
    private String _numEmision;

    /**
     * Field _OCR.
     */
    private String _OCR;


      //----------------/
     //- Constructors -/
    //----------------/

    public Request() {
        // Every field is plain text and this class checks none of them. Any format or length limit
        // is applied only by validate(). Unset fields stay null, and Castor leaves null fields out
        // when writing XML.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'anioRegistro'.
     * 
     * @return the value of field 'AnioRegistro'.
     */
    public String getAnioRegistro(
    ) {
        return this._anioRegistro;
    }

    /**
     * Returns the value of field 'canal'.
     * 
     * @return the value of field 'Canal'.
     */
    public String getCanal(
    ) {
        return this._canal;
    }

    /**
     * Returns the value of field 'folio'.
     * 
     * @return the value of field 'Folio'.
     */
    public String getFolio(
    ) {
        return this._folio;
    }

    /**
     * Returns the value of field 'numEmision'.
     * 
     * @return the value of field 'NumEmision'.
     */
    public String getNumEmision(
    ) {
        return this._numEmision;
    }

    /**
     * Returns the value of field 'OCR'.
     * 
     * @return the value of field 'OCR'.
     */
    public String getOCR(
    ) {
        return this._OCR;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Schema failures are turned into false, and the exception message is dropped.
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
        // Validation runs during marshalling, so a Request that isValid() rejects cannot be
        // written.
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
     * Sets the value of field 'anioRegistro'.
     * 
     * @param anioRegistro the value of field 'anioRegistro'.
     */
    public void setAnioRegistro(
            final String anioRegistro) {
        this._anioRegistro = anioRegistro;
    }

    /**
     * Sets the value of field 'canal'.
     * 
     * @param canal the value of field 'canal'.
     */
    public void setCanal(
            final String canal) {
        this._canal = canal;
    }

    /**
     * Sets the value of field 'folio'.
     * 
     * @param folio the value of field 'folio'.
     */
    public void setFolio(
            final String folio) {
        this._folio = folio;
    }

    /**
     * Sets the value of field 'numEmision'.
     * 
     * @param numEmision the value of field 'numEmision'.
     */
    public void setNumEmision(
            final String numEmision) {
        this._numEmision = numEmision;
    }

    /**
     * Sets the value of field 'OCR'.
     * 
     * @param OCR the value of field 'OCR'.
     */
    public void setOCR(
            final String OCR) {
        // The field and its accessors keep the upper-case name OCR. Castor binds properties by
        // name, so renaming them can change the XML element they map to.
        this._OCR = OCR;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled com.lormenia.wmb213.Request
     */
    public static com.lormenia.wmb213.Request unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads one Request element. The cast holds because this class is passed to Castor.
        return (com.lormenia.wmb213.Request) Unmarshaller.unmarshal(com.lormenia.wmb213.Request.class, reader);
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
        // The rules come from Castor's mapping for Request. Nothing in this class adds checks of
        // its own.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
