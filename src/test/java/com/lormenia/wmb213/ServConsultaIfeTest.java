/*
 * Runs ServConsultaIfe against SimuladorWmb213, an embedded ActiveMQ broker that answers the
 * request queue of the default endpoint from a test registry. The broker starts once before all
 * tests and stops after them, and the tests reuse its url to attach their own listeners or to
 * write configuration files that send calls elsewhere. The tests cover object and text requests,
 * batches, a held connection, configuration read from a file, and transport failures.
 */
package com.lormenia.wmb213;

import static com.lormenia.wmb213.ConsultaIfeTest.consulta;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.fcesb.transformacion.TransformadorException;
import com.lormenia.fcesb.transporte.ConfiguradorMQ;
import com.lormenia.fcesb.transporte.TransporteException;
import com.lormenia.wmb213.simulador.SimuladorWmb213;

import jakarta.jms.Connection;
import jakarta.jms.JMSException;
import jakarta.jms.MessageProducer;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Trabajos de ServConsultaIfe contra el sustituto del gestor de colas y del servicio WMB213.
 */
class ServConsultaIfeTest {

    /**
     * Reply queue for every call; TransporteMQ picks its own reply by correlation ID, so calls
     * sharing the queue do not mix.
     */
    private static final String RESPUESTAS = "WMB213.PRUEBA.RESPUESTA";
    /**
     * By the assertions below, this OCR answers code 0 VIGENTE, the next code 1 NO VIGENTE, and
     * the third is missing from the registry, so the simulator answers -1 OCR NO ENCONTRADO.
     */
    private static final String VIGENTE = "1234567890123";
    private static final String NO_VIGENTE = "2345678901234";
    private static final String AUSENTE = "0000000000000";

    /**
     * Static so that configuracion can write files into it from any test.
     */
    @TempDir
    static Path carpeta;
    private static SimuladorWmb213 simulador;
    private static String url;

    @BeforeAll
    static void inicia() throws Exception {
        // The broker must be running before any test sends a request.
        simulador = SimuladorWmb213.inicia();
        // The same endpoint the simulator serves, so this url reaches the broker just started.
        url = ConfiguradorMQ.getInstance().getEndpoint("CONSULTAIFE_WMB213").url;
    }

    @AfterAll
    static void detiene() throws Exception {
        simulador.detiene();
    }

    /**
     * XML text of a request, for the overloads that send and return plain text.
     */
    private static String texto(final String ocr) throws Exception {
        final StringWriter xml = new StringWriter();
        consulta(ocr).marshal(xml);
        return xml.toString();
    }

    /**
     * Parses a text reply back into an envelope; throws if the reply is not a ConsultaIfe.
     */
    private static String descripcion(final String respuesta) throws Exception {
        return ConsultaIfe.unmarshal(new StringReader(respuesta)).getResponse().getDescripcion();
    }

    /**
     * Writes a new file each call with the keys ConfiguradorMQ reads; espera is the reply wait in
     * milliseconds, so 300 gives up after 0.3 s.
     */
    private static String configuracion(final String urlMq, final String cola, final long espera) throws Exception {
        final Path ruta = Files.createTempFile(carpeta, "mq", ".properties");
        Files.writeString(ruta, "CONSULTAIFE_WMB213.url=" + urlMq + "\nCONSULTAIFE_WMB213.cola=" + cola
                + "\nCONSULTAIFE_WMB213.espera=" + espera + "\n");
        return ruta.toString();
    }

    @Test
    void consultaObjetoContestaConElPadron() throws Exception {
        // The reply envelope keeps the sent Request and gains the Response from the registry.
        final ConsultaIfe respuesta = new ServConsultaIfe().ejecutaConsultaIfe(consulta(VIGENTE), RESPUESTAS);
        assertEquals(VIGENTE, respuesta.getRequest().getOCR());
        assertEquals(0L, respuesta.getResponse().getCodigo());
        assertEquals("VIGENTE", respuesta.getResponse().getDescripcion());
        final Response ausente = new ServConsultaIfe().ejecutaConsultaIfe(consulta(AUSENTE), RESPUESTAS).getResponse();
        assertEquals(-1L, ausente.getCodigo());
        assertEquals("OCR NO ENCONTRADO", ausente.getDescripcion());
    }

    @Test
    void consultaTexto() throws Exception {
        final ServConsultaIfe servicio = new ServConsultaIfe();
        assertEquals("NO VIGENTE", descripcion(servicio.ejecutaConsultaIfe(texto(NO_VIGENTE), RESPUESTAS)));
        // Text that is not XML is still sent; the simulator reads it as an envelope with no
        // Request and answers -2 SOLICITUD NO VALIDA.
        assertEquals("SOLICITUD NO VALIDA", descripcion(servicio.ejecutaConsultaIfe("no es xml", RESPUESTAS)));
    }

    @Test
    void lotesEnOrdenYNuloSinSolicitudes() throws Exception {
        final ServConsultaIfe servicio = new ServConsultaIfe();
        // Replies come back in the order of the requests: index 0 is NO_VIGENTE (code 1), 1 is
        // AUSENTE (-1), 2 is VIGENTE (0).
        final ConsultaIfe[] respuestas = servicio.ejecutaConsultaIfe(
                new ConsultaIfe[] {consulta(NO_VIGENTE), consulta(AUSENTE), consulta(VIGENTE)}, RESPUESTAS);
        assertEquals(3, respuestas.length);
        assertEquals(1L, respuestas[0].getResponse().getCodigo());
        assertEquals(-1L, respuestas[1].getResponse().getCodigo());
        assertEquals(0L, respuestas[2].getResponse().getCodigo());
        final String[] textos = servicio.ejecutaConsultaIfe(new String[] {texto(VIGENTE), texto(NO_VIGENTE)}, RESPUESTAS);
        assertEquals("VIGENTE", descripcion(textos[0]));
        assertEquals("NO VIGENTE", descripcion(textos[1]));
        // A null or empty batch gives null rather than an empty array, so callers must check for
        // null.
        assertNull(servicio.ejecutaConsultaIfe((ConsultaIfe[]) null, RESPUESTAS));
        assertNull(servicio.ejecutaConsultaIfe(new ConsultaIfe[0], RESPUESTAS));
        assertNull(servicio.ejecutaConsultaIfe((String[]) null, RESPUESTAS));
        assertNull(servicio.ejecutaConsultaIfe(new String[0], RESPUESTAS));
    }

    @Test
    void conexionSostenida() throws Exception {
        final ServConsultaIfe servicio = new ServConsultaIfe();
        // Before abreConexion both solicitudBidireccional overloads must fail with this exact
        // message.
        final String error101 = "Error: 101. Descripción: La conexión con MQ no se ha establecido.";
        assertEquals(error101, assertThrows(TransporteException.class,
                () -> servicio.solicitudBidireccional(consulta(VIGENTE), RESPUESTAS)).getMessage());
        assertEquals(error101, assertThrows(TransporteException.class,
                () -> servicio.solicitudBidireccional(texto(VIGENTE), RESPUESTAS)).getMessage());
        // From here the calls share one connection; finally closes it even when an assertion
        // fails.
        servicio.abreConexion();
        try {
            assertEquals(0L, servicio.solicitudBidireccional(consulta(VIGENTE), RESPUESTAS).getResponse().getCodigo());
            assertEquals("NO VIGENTE", descripcion(servicio.solicitudBidireccional(texto(NO_VIGENTE), RESPUESTAS)));
            assertEquals(-1L, servicio.solicitudBidireccional(consulta(AUSENTE), RESPUESTAS).getResponse().getCodigo());
        } finally {
            servicio.cierraConexion();
        }
    }

    @Test
    void rutaLeeLaConfiguracionDelArchivo() throws Exception {
        // Otro servicio en la misma url contesta un texto que no es un ConsultaIfe.
        final Connection conexion = new ActiveMQConnectionFactory(url).createConnection();
        final Session sesion = conexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
        final MessageProducer productor = sesion.createProducer(null);
        // Answers every message on the ECO queue with the text ECO, correlated by the request's
        // message ID and sent to its reply queue, as TransporteMQ expects.
        sesion.createConsumer(sesion.createQueue("WMB213.PRUEBA.ECO")).setMessageListener(mensaje -> {
            try {
                final TextMessage respuesta = sesion.createTextMessage("ECO");
                respuesta.setJMSCorrelationID(mensaje.getJMSMessageID());
                productor.send(mensaje.getJMSReplyTo(), respuesta);
            } catch (final JMSException jmse) {
                throw new IllegalStateException(jmse);
            }
        });
        // Delivery starts only after start; without it the listener gets nothing and the requests
        // time out.
        conexion.start();
        try {
            // The service is pointed at the ECO queue on the same broker, with a 10 s wait.
            final String eco = configuracion(url, "WMB213.PRUEBA.ECO", 10000);
            final ServConsultaIfe servicio = new ServConsultaIfe();
            // The text overloads return the reply as received, one per request in a batch.
            assertEquals("ECO", servicio.ejecutaConsultaIfe(texto(VIGENTE), RESPUESTAS, eco));
            assertArrayEquals(new String[] {"ECO", "ECO"},
                    servicio.ejecutaConsultaIfe(new String[] {texto(VIGENTE), texto(AUSENTE)}, RESPUESTAS, eco));
            // The object overloads must parse the reply as a ConsultaIfe, and ECO is not XML, so
            // they throw TransformadorException.
            assertThrows(TransformadorException.class,
                    () -> servicio.ejecutaConsultaIfe(consulta(VIGENTE), RESPUESTAS, eco));
            assertThrows(TransformadorException.class,
                    () -> servicio.ejecutaConsultaIfe(new ConsultaIfe[] {consulta(VIGENTE)}, RESPUESTAS, eco));
        } finally {
            // Closing the connection also stops the ECO listener.
            conexion.close();
        }
    }

    @Test
    void erroresDeTransporte() throws Exception {
        final ServConsultaIfe servicio = new ServConsultaIfe();
        // No broker listens on port 1, so the connection fails.
        final String sinGestor = configuracion("tcp://localhost:1", "WMB213.CONSULTAIFE.SOLICITUD", 10000);
        assertThrows(TransporteException.class, () -> servicio.ejecutaConsultaIfe(consulta(VIGENTE), RESPUESTAS, sinGestor));
        // No listener reads this queue, so the 300 ms wait runs out and the call fails quickly.
        final String sinServicio = configuracion(url, "WMB213.PRUEBA.SIN.SERVICIO", 300);
        assertThrows(TransporteException.class, () -> servicio.ejecutaConsultaIfe(texto(VIGENTE), RESPUESTAS, sinServicio));
        // A configuration file that does not exist also ends in TransporteException.
        assertThrows(TransporteException.class,
                () -> servicio.ejecutaConsultaIfe(texto(VIGENTE), RESPUESTAS, carpeta.resolve("no.properties").toString()));
    }
}
