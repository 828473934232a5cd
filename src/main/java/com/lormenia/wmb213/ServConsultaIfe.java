package com.lormenia.wmb213;

import com.lormenia.fcesb.exposicion.Conector;
import com.lormenia.fcesb.transformacion.TransformadorException;
import com.lormenia.fcesb.transporte.ConfiguradorMQ;
import com.lormenia.fcesb.transporte.TransporteException;
import com.lormenia.fcesb.transporte.TransporteMQ;

import java.util.ArrayList;
import java.util.List;

/**
 * Servicio de consulta IFE a traves de MQ.
 */
public class ServConsultaIfe {

    /**
     * Connector held between abreConexion and cierraConexion and used by solicitudBidireccional.
     * The ejecutaConsultaIfe overloads use a connector of their own and leave this one as it is.
     * It is never reset to null, so after cierraConexion it holds the closed connector.
     */
    private Conector conectorMq = null;
    /**
     * Key looked up in the MQ configuration. Every method resolves this same endpoint; only the
     * configuration source differs.
     */
    private static final String ENDPOINT = "CONSULTAIFE_WMB213";

    /**
     * Raised by both solicitudBidireccional methods when no connector has been created yet.
     */
    private static final String Error101 = "Error: 101. Descripción: La conexión con MQ no se ha establecido.";

    /**
     * Metodo que realiza la consulta al servicio Mq a traves de un objeto de tipo ConsultaIfe y envia la respuesta en
     * un objeto de tipo ConsultaIfe
     * 
     * @param req ConsultaIfe objeto con request.
     * @param toQueue cola de respuesta de Mq
     * @return ConsultaIfe objeto con respuesta del Servicio.
     * @throws TransporteException
     * @throws TransformadorException
     */
    public ConsultaIfe ejecutaConsultaIfe(final ConsultaIfe req, final String toQueue) throws TransporteException,
            TransformadorException {

        ConsultaIfe resp = null;
        Conector conector = null;
        try {
            // A fresh connector is made on every call; the one held by abreConexion is not
            // touched.
            conector = new Conector(
                    new TransporteMQ(ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT)));
            conector.abreConexion();

            // ConsultaIfe is both the type sent and the type expected back, so the reply must
            // unmarshal as a ConsultaIfe.
            resp = (ConsultaIfe) conector.solicitudBidireccional(req, ConsultaIfe.class, ConsultaIfe.class,
                    toQueue);

        } catch (final TransporteException te) {
            // Rethrown unchanged. The catch only names the type, and finally still closes the
            // connection.
            throw te;
        } catch (final TransformadorException tfe) {
            throw tfe;
        } finally {
            // Runs on success and failure alike. The null check matters only if building the
            // connector failed.
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        // Whatever the connector returned, including null. No check is made here.
        return resp;
    }

    /**
     * Metodo que realiza la consulta al servicio Mq a traves de un String y envia la respuesta en un String.
     * 
     * @param req String con request.
     * @param toQueue cola de respuesta de Mq
     * @return String objeto con respuesta del Servicio.
     * @throws TransporteException
     */
    public String ejecutaConsultaIfe(final String req, final String toQueue) throws TransporteException {

        String resp = null;
        Conector conector = null;
        try {
            conector = new Conector(
                    new TransporteMQ(ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT)));
            conector.abreConexion();

            // Plain text round trip with no Castor mapping, so no TransformadorException is
            // declared.
            resp = conector.solicitudBidireccional(req, toQueue);
        } catch (final TransporteException te) {
            throw te;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

    /**
     * Metodo que realiza la consulta al servicio Mq a traves de un objeto de tipo ConsultaIfe y envia la respuesta en
     * un objeto de tipo ConsultaIfe
     * 
     * @param req ConsultaIfe objeto con request.
     * @param toQueue cola de respuesta de Mq
     * @param ruta ruta de la configuracion de Mq
     * @return ConsultaIfe objeto con respuesta del Servicio.
     * @throws TransporteException
     * @throws TransformadorException
     */
    public ConsultaIfe ejecutaConsultaIfe(final ConsultaIfe req, final String toQueue, final String ruta)
            throws TransporteException, TransformadorException {

        ConsultaIfe resp = null;
        Conector conector = null;
        try {
            // Same flow as the two-argument overload, but the endpoint comes from the
            // configuration instance selected by ruta.
            conector = new Conector(new TransporteMQ(ConfiguradorMQ.getInstance(ruta).getEndpoint(ENDPOINT)));
            conector.abreConexion();

            resp = (ConsultaIfe) conector.solicitudBidireccional(req, ConsultaIfe.class, ConsultaIfe.class,
                    toQueue);
        } catch (final TransporteException te) {
            throw te;
        } catch (final TransformadorException tfe) {
            throw tfe;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

    /**
     * Metodo que realiza la consulta al servicio Mq a traves de un objeto de tipo String y envia la respuesta en un
     * objeto de tipo String
     * 
     * @param req String con request.
     * @param toQueue cola de respuesta de Mq
     * @param ruta ruta de la configuracion de Mq
     * @return String objeto con respuesta del Servicio.
     * @throws TransporteException
     */
    public String ejecutaConsultaIfe(final String req, final String toQueue, final String ruta)
            throws TransporteException {

        String resp = null;
        Conector conector = null;
        try {
            conector = new Conector(new TransporteMQ(ConfiguradorMQ.getInstance(ruta).getEndpoint(ENDPOINT)));
            conector.abreConexion();

            resp = conector.solicitudBidireccional(req, toQueue);
        } catch (final TransporteException te) {
            throw te;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

    /**
     * Establece la conexión con el servicio Mq
     * 
     * @throws TransporteException
     */
    public void abreConexion() throws TransporteException {

        // Opens a connector that stays open until cierraConexion. Pair it with
        // solicitudBidireccional to send several requests over one connection. A connector
        // already held is closed before it is replaced.
        try {
            this.cierraConexion();
            this.conectorMq = new Conector(
                    new TransporteMQ(ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT)));
            this.conectorMq.abreConexion();
        } catch (final TransporteException te) {
            throw te;
        }
    }

    /**
     * Cierra la conexión con el servicio Mq
     * 
     * @throws TransporteException
     */
    public void cierraConexion() throws TransporteException {

        try {
            // Does nothing if no connector was ever created. It does not clear the field, so
            // calling it twice closes the same connector twice.
            if (this.conectorMq != null) {
                this.conectorMq.cierraConexion();
            }
        } catch (final TransporteException te) {
            throw te;
        }
    }

    /**
     * Metodo que realiza la consulta al servicio Mq a traves de un objeto de tipo ConsultaIfe y tiene que establecer
     * una conexion previa con el servicio Mq
     * 
     * @param req ConsultaIfe objeto con request.
     * @param toQueue cola de respuesta de Mq
     * @return ConsultaIfe objeto con respuesta del Servicio.
     * @throws TransporteException
     * @throws TransformadorException
     */
    public ConsultaIfe solicitudBidireccional(final ConsultaIfe req, final String toQueue)
            throws TransporteException, TransformadorException {

        ConsultaIfe resp = null;
        try {
            // Only checks that a connector exists, not that it is open. After cierraConexion, the
            // field holds the connector it closed.
            if (this.conectorMq != null) {
                resp = (ConsultaIfe) this.conectorMq.solicitudBidireccional(req, ConsultaIfe.class, ConsultaIfe.class,
                        toQueue);

            } else {
                throw new TransporteException(Error101);
            }
        } catch (final TransporteException te) {
            throw te;
        }

        return resp;
    }

    /**
     * Metodo que realiza la consulta al servicio Mq a traves de un objeto de tipo String y tiene que establecer una
     * conexion previa con el servicio Mq
     * 
     * @param req String con request.
     * @param toQueue cola de respuesta de Mq
     * @return String objeto con respuesta del Servicio.
     * @throws TransporteException
     * @throws TransformadorException
     */
    public String solicitudBidireccional(final String req, final String toQueue) throws TransporteException,
            TransformadorException {

        String resp = null;
        try {
            if (this.conectorMq != null) {
                // Same precondition as the ConsultaIfe overload: call abreConexion first.
                resp = this.conectorMq.solicitudBidireccional(req, toQueue);
            } else {
                throw new TransporteException(Error101);
            }
        } catch (final TransporteException te) {
            throw te;
        }

        return resp;
    }

    /**
     * Método para atención de mensajes a través de un arreglo de mensajes.
     * 
     * @param req ConsultaIfe Arreglo de mensajes
     * @param toQueue cola de respuesta de Mq
     * @return ConsultaIfe[] Arreglo de respuestas
     * @throws TransporteException
     * @throws TransformadorException
     */
    public ConsultaIfe[] ejecutaConsultaIfe(final ConsultaIfe[] req, final String toQueue)
            throws TransporteException, TransformadorException {

        ConsultaIfe[] resp = null;
        Conector conector = null;
        ConsultaIfe tmpResp = null;
        List<ConsultaIfe> lstResp = null;

        try {
            conector = new Conector(
                    new TransporteMQ(ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT)));
            // The connection opens before the input is checked, so a null or empty array still
            // opens and closes one connection.
            conector.abreConexion();

            if (req != null && req.length > 0) {
                lstResp = new ArrayList<ConsultaIfe>();

                for (int i = 0; i < req.length; i++) {
                    // Every request goes over the one connection opened above. Replies are added
                    // in request order, so index i of the result answers req[i]. A null reply is
                    // kept at its index.
                    tmpResp = (ConsultaIfe) conector.solicitudBidireccional(req[i], ConsultaIfe.class,
                            ConsultaIfe.class, toQueue);
                    lstResp.add(tmpResp);
                }
            }
            // A null or empty input returns null, not an empty array.
            if (lstResp != null && lstResp.size() > 0) {
                resp = lstResp.toArray(new ConsultaIfe[lstResp.size()]);
            }

        } catch (final TransporteException te) {
            // A failure on any element aborts the whole batch. Replies already received are
            // discarded.
            throw te;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

    /**
     * Método para atención de mensajes a través de un arreglo de mensajes.
     * 
     * @param req String Arreglo de mensajes
     * @param toQueue cola de respuesta de Mq
     * @return String[] Arreglo de respuestas
     * @throws TransporteException
     * @throws TransformadorException
     */
    public String[] ejecutaConsultaIfe(final String[] req, final String toQueue)
            throws TransporteException, TransformadorException {

        String[] resp = null;
        Conector conector = null;
        String tmpResp = null;
        List<String> lstResp = null;

        try {
            conector = new Conector(
                    new TransporteMQ(ConfiguradorMQ.getInstance().getEndpoint(ENDPOINT)));
            conector.abreConexion();

            // Same rules as the ConsultaIfe array overload: one connection, order kept, and null
            // for null or empty input.
            if (req != null && req.length > 0) {
                lstResp = new ArrayList<String>();

                for (int i = 0; i < req.length; i++) {
                    tmpResp = conector.solicitudBidireccional(req[i], toQueue);
                    lstResp.add(tmpResp);
                }
            }
            if (lstResp != null && lstResp.size() > 0) {
                resp = lstResp.toArray(new String[lstResp.size()]);
            }

        } catch (final TransporteException te) {
            throw te;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

    /**
     * Método para atención de mensajes a través de un arreglo de mensajes.
     * 
     * @param req ConsultaIfe Arreglo de mensajes
     * @param toQueue cola de respuesta de Mq
     * @param ruta ruta de la configuracion de Mq
     * @return ConsultaIfe[] Arreglo de respuestas
     * @throws TransporteException
     * @throws TransformadorException
     */
    public ConsultaIfe[] ejecutaConsultaIfe(final ConsultaIfe[] req, final String toQueue, final String ruta)
            throws TransporteException, TransformadorException {

        ConsultaIfe[] resp = null;
        Conector conector = null;
        ConsultaIfe tmpResp = null;
        List<ConsultaIfe> lstResp = null;

        try {
            // Same as the two-argument array overload, with the configuration selected by ruta.
            conector = new Conector(new TransporteMQ(ConfiguradorMQ.getInstance(ruta).getEndpoint(ENDPOINT)));
            conector.abreConexion();

            if (req != null && req.length > 0) {
                lstResp = new ArrayList<ConsultaIfe>();

                for (int i = 0; i < req.length; i++) {
                    tmpResp = (ConsultaIfe) conector.solicitudBidireccional(req[i], ConsultaIfe.class,
                            ConsultaIfe.class, toQueue);
                    lstResp.add(tmpResp);
                }
            }
            if (lstResp != null && lstResp.size() > 0) {
                resp = lstResp.toArray(new ConsultaIfe[lstResp.size()]);
            }

        } catch (final TransporteException te) {
            throw te;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

    /**
     * Método para atención de mensajes a través de un arreglo de mensajes.
     * 
     * @param req String Arreglo de mensajes
     * @param toQueue cola de respuesta de Mq
     * @param ruta ruta de la configuracion de Mq
     * @return String[] Arreglo de respuestas
     * @throws TransporteException
     * @throws TransformadorException
     */
    public String[] ejecutaConsultaIfe(final String[] req, final String toQueue, final String ruta)
            throws TransporteException, TransformadorException {

        String[] resp = null;
        Conector conector = null;
        String tmpResp = null;
        List<String> lstResp = null;

        try {
            // Same as the two-argument String array overload, with the configuration selected by
            // ruta.
            conector = new Conector(new TransporteMQ(ConfiguradorMQ.getInstance(ruta).getEndpoint(ENDPOINT)));
            conector.abreConexion();

            if (req != null && req.length > 0) {
                lstResp = new ArrayList<String>();

                for (int i = 0; i < req.length; i++) {
                    tmpResp = conector.solicitudBidireccional(req[i], toQueue);
                    lstResp.add(tmpResp);
                }
            }
            if (lstResp != null && lstResp.size() > 0) {
                resp = lstResp.toArray(new String[lstResp.size()]);
            }

        } catch (final TransporteException te) {
            throw te;
        } finally {
            try {
                if (conector != null) {
                    conector.cierraConexion();
                }
            } catch (final TransporteException te) {
                // A close failure keeps the reply received, or the exception thrown above.
            }
        }

        return resp;
    }

}
