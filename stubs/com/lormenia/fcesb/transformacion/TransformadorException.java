/*
 * Sustituto (stub) de la excepcion de transformacion del framework MQ del fabricante.
 */
package com.lormenia.fcesb.transformacion;

/**
 * Falla al convertir un objeto a XML o un XML al objeto esperado.
 */
@SuppressWarnings("serial")
public class TransformadorException extends Exception {

    /**
     * @param mensaje descripcion de la falla
     * @param causa excepcion original
     */
    public TransformadorException(final String mensaje, final Throwable causa) {
        super(mensaje, causa);
    }
}
