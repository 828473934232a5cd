/*
 * Tells Castor how a Response maps to an XML Response element in one fixed namespace, with exactly
 * two required child elements, Codigo and then Descripcion. The constructor builds one field
 * descriptor per child element. Each descriptor gets the matching field handler, which reads and
 * writes the Response property, and a validator that checks occurrence and value limits. The
 * getters give the marshaller the element name, the namespace and the bound Java class.
 */
package com.lormenia.wmb213.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.LongValidator;
import org.exolab.castor.xml.validators.StringValidator;

public class ResponseDescriptor extends XMLClassDescriptorImpl {
    private boolean _elementDefinition;
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private XMLFieldDescriptor _identity;

    public ResponseDescriptor() {
        _nsURI = "http://schemas.example/consultaife";
        _xmlName = "Response";
        _elementDefinition = true;
        // Makes the children an ordered sequence, and the order of the addSequenceElement calls
        // below, Codigo before Descripcion, sets that order.
        setCompositorAsSequence();

        // -- initialize element descriptors


        XMLFieldDescriptorImpl xMLFieldDescriptorImpl;
        xMLFieldDescriptorImpl = new XMLFieldDescriptorImpl(
                java.lang.Long.class, "_codigo", "Codigo",
                NodeType.Element);
        CodigoFieldHandler codigoFieldHandler = new CodigoFieldHandler();
        xMLFieldDescriptorImpl.setSchemaType("integer");
        xMLFieldDescriptorImpl.setHandler(codigoFieldHandler);
        xMLFieldDescriptorImpl.setNameSpaceURI("http://schemas.example/consultaife");
        xMLFieldDescriptorImpl.setRequired(true);
        xMLFieldDescriptorImpl.setMultivalued(false);
        addFieldDescriptor(xMLFieldDescriptorImpl);
        addSequenceElement(xMLFieldDescriptorImpl);

        // -- validation code for: _codigo
        FieldValidator fieldValidator = new FieldValidator();
        // A minimum of one occurrence matches setRequired(true), so a Response with no Codigo
        // element fails validation.
        fieldValidator.setMinOccurs(1);
        LongValidator longValidator = new LongValidator();
        fieldValidator.setValidator(longValidator);
        // Both bounds are inclusive: -4 and 99 pass, while -5 and 100 fail.
        longValidator.setMinInclusive(-4L);
        longValidator.setMaxInclusive(99L);
        xMLFieldDescriptorImpl.setValidator(fieldValidator);

        xMLFieldDescriptorImpl = new XMLFieldDescriptorImpl(
                java.lang.String.class, "_descripcion", "Descripcion",
                NodeType.Element);
        xMLFieldDescriptorImpl.setImmutable(true);
        DescripcionFieldHandler descripcionFieldHandler = new DescripcionFieldHandler();
        xMLFieldDescriptorImpl.setSchemaType("string");
        xMLFieldDescriptorImpl.setHandler(descripcionFieldHandler);
        xMLFieldDescriptorImpl.setNameSpaceURI("http://schemas.example/consultaife");
        xMLFieldDescriptorImpl.setRequired(true);
        xMLFieldDescriptorImpl.setMultivalued(false);
        addFieldDescriptor(xMLFieldDescriptorImpl);
        addSequenceElement(xMLFieldDescriptorImpl);

        // -- validation code for: _descripcion
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        StringValidator stringValidator = new StringValidator();
        fieldValidator.setValidator(stringValidator);
        // Whitespace is preserved, so leading and trailing spaces count toward the length.
        // Descripcion must be 1 to 25 characters long: an empty string fails, and so does a
        // 26-character string.
        stringValidator.setWhiteSpace("preserve");
        stringValidator.setMaxLength(25);
        stringValidator.setMinLength(1);
        xMLFieldDescriptorImpl.setValidator(fieldValidator);
    }

    public AccessMode getAccessMode() {
        return null;
    }

    /**
     * _identity is never assigned in this class, so this returns null and Response is described
     * without an identity field.
     */
    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.lormenia.wmb213.Response.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns this descriptor itself, so type validation runs through the validation logic it
     * inherits, which checks the field descriptors and validators added in the constructor.
     */
    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
