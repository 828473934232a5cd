/*
 * Sustituto (stub) del conector del framework MQ del fabricante: une el transporte MQ con la
 * conversion Castor entre objetos y XML.
 */
package com.lormenia.fcesb.exposicion;

import com.lormenia.fcesb.transformacion.TransformadorException;
import com.lormenia.fcesb.transporte.TransporteException;
import com.lormenia.fcesb.transporte.TransporteMQ;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Solicitudes de peticion y respuesta sobre un transporte MQ.
 */
public class Conector {

    private final TransporteMQ transporte;

    /**
     * @param transporte transporte hacia el servicio
     */
    public Conector(final TransporteMQ transporte) {
        this.transporte = transporte;
    }

    /**
     * Abre la conexion del transporte.
     * 
     * @throws TransporteException si no se puede conectar
     */
    public void abreConexion() throws TransporteException {
        this.transporte.abreConexion();
    }

    /**
     * Cierra la conexion del transporte.
     * 
     * @throws TransporteException si el cierre falla
     */
    public void cierraConexion() throws TransporteException {
        this.transporte.cierraConexion();
    }

    /**
     * Envia el texto tal cual y devuelve el texto de la respuesta.
     * 
     * @param solicitud texto a enviar
     * @param toQueue cola de respuesta
     * @return texto de la respuesta
     * @throws TransporteException si el envio falla o no hay respuesta a tiempo
     */
    public String solicitudBidireccional(final String solicitud, final String toQueue) throws TransporteException {
        return this.transporte.envia(solicitud, toQueue);
    }

    /**
     * Convierte la solicitud a XML con Castor, la envia y convierte la respuesta a claseRespuesta.
     * 
     * @param solicitud objeto a enviar
     * @param claseSolicitud clase de la solicitud
     * @param claseRespuesta clase esperada de la respuesta
     * @param toQueue cola de respuesta
     * @return la respuesta, instancia de claseRespuesta
     * @throws TransporteException si el envio falla o no hay respuesta a tiempo
     * @throws TransformadorException si la solicitud o la respuesta no se pueden convertir
     */
    public Object solicitudBidireccional(final Object solicitud, final Class<?> claseSolicitud,
            final Class<?> claseRespuesta, final String toQueue) throws TransporteException, TransformadorException {
        final StringWriter xml = new StringWriter();
        try {
            Marshaller.marshal(claseSolicitud.cast(solicitud), xml);
        } catch (final MarshalException | ValidationException e) {
            throw new TransformadorException("No se puede convertir la solicitud a XML", e);
        }
        final String respuesta = this.transporte.envia(xml.toString(), toQueue);
        try {
            return Unmarshaller.unmarshal(claseRespuesta, new StringReader(respuesta));
        } catch (final MarshalException | ValidationException e) {
            throw new TransformadorException("La respuesta no corresponde a " + claseRespuesta.getName(), e);
        }
    }
}
