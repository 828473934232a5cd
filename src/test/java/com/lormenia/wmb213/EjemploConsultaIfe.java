package com.lormenia.wmb213;

/**
 * Ejemplo: consulta los OCR dados en la linea de comandos, en un lote sobre una conexion, e
 * imprime el Codigo y la Descripcion de cada respuesta.
 */
public final class EjemploConsultaIfe {

    private EjemploConsultaIfe() {
    }

    /**
     * @param ocrs OCR de las credenciales a consultar
     * @throws Exception si la consulta falla
     */
    public static void main(final String[] ocrs) throws Exception {
        final ConsultaIfe[] consultas = new ConsultaIfe[ocrs.length];
        for (int i = 0; i < ocrs.length; i++) {
            final Request request = new Request();
            request.setOCR(ocrs[i]);
            consultas[i] = new ConsultaIfe();
            consultas[i].setRequest(request);
        }
        final ConsultaIfe[] respuestas = new ServConsultaIfe().ejecutaConsultaIfe(consultas, "WMB213.CONSULTAIFE.RESPUESTA");
        for (int i = 0; respuestas != null && i < respuestas.length; i++) {
            final Response response = respuestas[i].getResponse();
            System.out.println(ocrs[i] + ": " + response.getCodigo() + " " + response.getDescripcion());
        }
    }
}
