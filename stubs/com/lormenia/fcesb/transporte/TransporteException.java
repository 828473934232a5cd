/*
 * Sustituto (stub) de la excepcion de transporte del framework MQ del fabricante.
 */
package com.lormenia.fcesb.transporte;

/**
 * Falla de la comunicacion con MQ: configuracion, conexion, envio o respuesta.
 */
@SuppressWarnings("serial")
public class TransporteException extends Exception {

    /**
     * @param mensaje descripcion de la falla
     */
    public TransporteException(final String mensaje) {
        super(mensaje);
    }

    /**
     * @param mensaje descripcion de la falla
     * @param causa excepcion original
     */
    public TransporteException(final String mensaje, final Throwable causa) {
        super(mensaje, causa);
    }
}
