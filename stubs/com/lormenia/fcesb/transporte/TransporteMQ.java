/*
 * Sustituto (stub) del transporte MQ del fabricante: peticion y respuesta JMS sobre ActiveMQ.
 */
package com.lormenia.fcesb.transporte;

import jakarta.jms.Connection;
import jakarta.jms.JMSException;
import jakarta.jms.Message;
import jakarta.jms.MessageConsumer;
import jakarta.jms.MessageProducer;
import jakarta.jms.Queue;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Transporte de texto hacia un endpoint MQ.
 */
public class TransporteMQ {

    private final ConfiguradorMQ.Endpoint endpoint;
    private Connection conexion;
    private Session sesion;

    /**
     * @param endpoint datos de conexion del servicio
     */
    public TransporteMQ(final ConfiguradorMQ.Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Abre la conexion con el gestor de colas.
     * 
     * @throws TransporteException si no hay gestor de colas en la url configurada
     */
    public void abreConexion() throws TransporteException {
        try {
            this.conexion = new ActiveMQConnectionFactory(this.endpoint.url).createConnection();
            this.conexion.start();
            this.sesion = this.conexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
        } catch (final JMSException jmse) {
            throw new TransporteException("No se puede conectar a MQ en " + this.endpoint.url, jmse);
        }
    }

    /**
     * Cierra la conexion, si esta abierta.
     * 
     * @throws TransporteException si el cierre falla
     */
    public void cierraConexion() throws TransporteException {
        try {
            if (this.conexion != null) {
                this.conexion.close();
            }
        } catch (final JMSException jmse) {
            throw new TransporteException("No se puede cerrar la conexion MQ", jmse);
        } finally {
            this.conexion = null;
            this.sesion = null;
        }
    }

    /**
     * Envia el texto a la cola de solicitudes y espera en toQueue la respuesta correlacionada.
     * 
     * @param texto mensaje a enviar
     * @param toQueue cola de respuesta
     * @return texto de la respuesta
     * @throws TransporteException sin conexion abierta, al fallar el envio o sin respuesta a tiempo
     */
    public String envia(final String texto, final String toQueue) throws TransporteException {
        if (this.sesion == null) {
            throw new TransporteException("La conexion MQ no esta abierta");
        }
        try {
            final Queue respuestas = this.sesion.createQueue(toQueue);
            final TextMessage solicitud = this.sesion.createTextMessage(texto);
            solicitud.setJMSReplyTo(respuestas);
            try (MessageProducer productor = this.sesion.createProducer(this.sesion.createQueue(this.endpoint.cola))) {
                productor.send(solicitud);
            }
            final String selector = "JMSCorrelationID = '" + solicitud.getJMSMessageID() + "'";
            final Message respuesta;
            try (MessageConsumer consumidor = this.sesion.createConsumer(respuestas, selector)) {
                respuesta = consumidor.receive(this.endpoint.espera);
            }
            if (!(respuesta instanceof TextMessage)) {
                throw new TransporteException("Sin respuesta de MQ en " + toQueue);
            }
            return ((TextMessage) respuesta).getText();
        } catch (final JMSException jmse) {
            throw new TransporteException("Falla al enviar a MQ", jmse);
        }
    }
}
