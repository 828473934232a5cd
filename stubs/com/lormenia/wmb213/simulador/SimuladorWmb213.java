/*
 * Sustituto (stub) del gestor de colas MQ y del servicio WMB213, que no se pueden obtener aqui:
 * un broker ActiveMQ embebido en la url de la configuracion por omision, que contesta la cola de
 * solicitudes del endpoint CONSULTAIFE_WMB213 con la respuesta del padron de prueba
 * (padron.properties, en stubs/).
 */
package com.lormenia.wmb213.simulador;

import com.lormenia.fcesb.transporte.ConfiguradorMQ;
import com.lormenia.wmb213.ConsultaIfe;
import com.lormenia.wmb213.Request;
import com.lormenia.wmb213.Response;

import jakarta.jms.Connection;
import jakarta.jms.JMSException;
import jakarta.jms.Message;
import jakarta.jms.MessageListener;
import jakarta.jms.MessageProducer;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Gestor de colas y servicio WMB213 de prueba.
 */
public final class SimuladorWmb213 implements MessageListener {

    private static final String ENDPOINT = "CONSULTAIFE_WMB213";
    /** Respuesta, en el formato del padron, a un OCR que no esta en el padron. */
    private static final String OCR_NO_ENCONTRADO = "-1|OCR NO ENCONTRADO";
    /** Respuesta, en el formato del padron, a un mensaje que no es un ConsultaIfe con Request. */
    private static final String SOLICITUD_INVALIDA = "-2|SOLICITUD NO VALIDA";

    private final Properties padron = new Properties();
    private final BrokerService broker = new BrokerService();
    private Connection conexion;
    private Session sesion;
    private MessageProducer productor;

    private SimuladorWmb213() {
    }

    /**
     * Inicia el sustituto hasta que se detenga el proceso.
     * 
     * @param args sin uso
     * @throws Exception si no puede iniciar
     */
    public static void main(final String[] args) throws Exception {
        inicia();
        System.out.println("SimuladorWmb213 atendiendo " + ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT).url);
        Thread.currentThread().join();
    }

    /**
     * Inicia el broker en la url configurada y atiende su cola de solicitudes.
     * 
     * @return el sustituto iniciado
     * @throws Exception si no puede leer el padron o la configuracion, o iniciar el broker
     */
    public static SimuladorWmb213 inicia() throws Exception {
        final ConfiguradorMQ.Endpoint endpoint = ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT);
        final SimuladorWmb213 simulador = new SimuladorWmb213();
        try (InputStream in = SimuladorWmb213.class.getResourceAsStream("/padron.properties")) {
            simulador.padron.load(in);
        }
        simulador.broker.setPersistent(false);
        simulador.broker.setUseJmx(false);
        simulador.broker.addConnector(endpoint.url);
        simulador.broker.start();
        simulador.conexion = new ActiveMQConnectionFactory(endpoint.url).createConnection();
        simulador.sesion = simulador.conexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
        simulador.productor = simulador.sesion.createProducer(null);
        simulador.sesion.createConsumer(simulador.sesion.createQueue(endpoint.cola)).setMessageListener(simulador);
        simulador.conexion.start();
        return simulador;
    }

    /**
     * Detiene la atencion de la cola y el broker.
     * 
     * @throws Exception si el cierre falla
     */
    public void detiene() throws Exception {
        this.conexion.close();
        this.broker.stop();
        this.broker.waitUntilStopped();
    }

    /**
     * Contesta a JMSReplyTo, correlacionado con la solicitud, el mismo sobre con su Response.
     * 
     * @param mensaje solicitud recibida
     */
    @Override
    public void onMessage(final Message mensaje) {
        try {
            final TextMessage respuesta = this.sesion.createTextMessage(responde(((TextMessage) mensaje).getText()));
            respuesta.setJMSCorrelationID(mensaje.getJMSMessageID());
            this.productor.send(mensaje.getJMSReplyTo(), respuesta);
        } catch (final JMSException | MarshalException | ValidationException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calcula la respuesta a una solicitud: el sobre recibido con el Response del padron para su OCR.
     * 
     * @param texto XML de la solicitud
     * @return XML del sobre de respuesta
     * @throws MarshalException si la respuesta no se puede escribir
     * @throws ValidationException si la respuesta no cumple sus reglas
     */
    private String responde(final String texto) throws MarshalException, ValidationException {
        ConsultaIfe consulta;
        try {
            consulta = ConsultaIfe.unmarshal(new StringReader(texto));
        } catch (final MarshalException | ValidationException e) {
            consulta = new ConsultaIfe();
        }
        final Request solicitud = consulta.getRequest();
        final String[] datos = (solicitud == null ? SOLICITUD_INVALIDA
                : this.padron.getProperty(String.valueOf(solicitud.getOCR()), OCR_NO_ENCONTRADO)).split("\\|", 2);
        final Response response = new Response();
        response.setCodigo(Long.valueOf(datos[0].trim()));
        response.setDescripcion(datos[1]);
        consulta.setResponse(response);
        final StringWriter xml = new StringWriter();
        consulta.marshal(xml);
        return xml.toString();
    }
}
