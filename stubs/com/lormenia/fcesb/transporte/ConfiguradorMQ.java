/*
 * Sustituto (stub) del configurador MQ del fabricante: lee los endpoints de un archivo de
 * propiedades, con las claves NOMBRE.url, NOMBRE.cola y NOMBRE.espera.
 */
package com.lormenia.fcesb.transporte;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Configuracion de los endpoints MQ.
 */
public final class ConfiguradorMQ {

    /** Recurso con la configuracion por omision. */
    private static final String CONFIGURACION = "/configuracionMQ.properties";

    private final Properties propiedades = new Properties();

    private ConfiguradorMQ() {
    }

    /**
     * Lee la configuracion por omision, incluida en el classpath.
     * 
     * @return la configuracion leida
     * @throws TransporteException si el recurso no se puede leer
     */
    public static ConfiguradorMQ getInstance() throws TransporteException {
        return lee(ConfiguradorMQ.class.getResourceAsStream(CONFIGURACION), CONFIGURACION);
    }

    /**
     * Lee la configuracion del archivo indicado.
     * 
     * @param ruta ruta del archivo de propiedades
     * @return la configuracion leida
     * @throws TransporteException si el archivo no se puede leer
     */
    public static ConfiguradorMQ getInstance(final String ruta) throws TransporteException {
        try {
            return lee(new FileInputStream(ruta), ruta);
        } catch (final IOException ioe) {
            throw new TransporteException("No se puede leer la configuracion MQ " + ruta, ioe);
        }
    }

    private static ConfiguradorMQ lee(final InputStream entrada, final String origen) throws TransporteException {
        final ConfiguradorMQ configurador = new ConfiguradorMQ();
        try (InputStream in = entrada) {
            if (in == null) {
                throw new IOException("no existe");
            }
            configurador.propiedades.load(in);
        } catch (final IOException ioe) {
            throw new TransporteException("No se puede leer la configuracion MQ " + origen, ioe);
        }
        return configurador;
    }

    /**
     * Datos de conexion del endpoint indicado.
     * 
     * @param nombre nombre del endpoint
     * @return url del gestor de colas, cola de solicitud y espera de la respuesta
     * @throws TransporteException si el endpoint no esta configurado
     */
    public Endpoint getEndpoint(final String nombre) throws TransporteException {
        final String url = this.propiedades.getProperty(nombre + ".url");
        final String cola = this.propiedades.getProperty(nombre + ".cola");
        if (url == null || cola == null) {
            throw new TransporteException("Endpoint MQ no configurado: " + nombre);
        }
        return new Endpoint(url, cola, Long.parseLong(this.propiedades.getProperty(nombre + ".espera", "10000")));
    }

    /**
     * Datos de conexion de un endpoint.
     */
    public static final class Endpoint {
        /** URL del gestor de colas. */
        public final String url;
        /** Cola de solicitudes del servicio. */
        public final String cola;
        /** Milisegundos de espera de cada respuesta. */
        public final long espera;

        Endpoint(final String url, final String cola, final long espera) {
            this.url = url;
            this.cola = cola;
            this.espera = espera;
        }
    }
}
