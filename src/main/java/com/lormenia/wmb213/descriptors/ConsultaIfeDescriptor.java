package com.lormenia.wmb213.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor that maps ConsultaIfe to the ConsultaIfe element in the consultaife
 * namespace, with Header, Request and Response as its three optional child elements.
 */
public class ConsultaIfeDescriptor extends XMLClassDescriptorImpl {
    private boolean _elementDefinition;
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private XMLFieldDescriptor _identity;

    public ConsultaIfeDescriptor() {
        _nsURI = "http://schemas.example/consultaife";
        _xmlName = "ConsultaIfe";
        _elementDefinition = true;
        // With a sequence compositor, elements must appear in the order they are added by
        // addSequenceElement: Header, then Request, then Response.
        setCompositorAsSequence();

        // -- initialize element descriptors


        XMLFieldDescriptorImpl xMLFieldDescriptorImpl;
        xMLFieldDescriptorImpl = new XMLFieldDescriptorImpl(
                com.lormenia.wmi.wmbmessage.header.Header.class, "_header", "Header",
                NodeType.Element);
        xMLFieldDescriptorImpl.setHandler(new HeaderFieldHandler());
        addElement(xMLFieldDescriptorImpl);

        xMLFieldDescriptorImpl = new XMLFieldDescriptorImpl(
                com.lormenia.wmb213.Request.class, "_request", "Request",
                NodeType.Element);
        xMLFieldDescriptorImpl.setHandler(new RequestFieldHandler());
        addElement(xMLFieldDescriptorImpl);

        xMLFieldDescriptorImpl = new XMLFieldDescriptorImpl(
                com.lormenia.wmb213.Response.class, "_response", "Response",
                NodeType.Element);
        xMLFieldDescriptorImpl.setHandler(new ResponseFieldHandler());
        addElement(xMLFieldDescriptorImpl);
    }

    /**
     * Adds an optional, single child element in the consultaife namespace. Its FieldValidator
     * sets no type validator, so the child is checked by its own class's rules.
     */
    private void addElement(XMLFieldDescriptorImpl xMLFieldDescriptorImpl) {
        xMLFieldDescriptorImpl.setNameSpaceURI("http://schemas.example/consultaife");
        xMLFieldDescriptorImpl.setRequired(false);
        xMLFieldDescriptorImpl.setMultivalued(false);
        addFieldDescriptor(xMLFieldDescriptorImpl);
        addSequenceElement(xMLFieldDescriptorImpl);

        FieldValidator fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        xMLFieldDescriptorImpl.setValidator(fieldValidator);
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.lormenia.wmb213.ConsultaIfe.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor is its own type validator and checks each field against the FieldValidator
     * set on it above.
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
