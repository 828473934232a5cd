/*
 * Tests the Castor XML binding of Response and ConsultaIfe: a Response written and read back keeps
 * its values, values outside the rules are refused both when writing and when reading, and a full
 * envelope with Header, Request and Response comes back intact. The helpers response and consulta
 * build the objects and are shared with ServConsultaIfeTest.
 */
package com.lormenia.wmb213;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.wmi.wmbmessage.header.Header;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLException;
import org.junit.jupiter.api.Test;

/**
 * Enlace XML de ConsultaIfe y Response con Castor.
 */
class ConsultaIfeTest {

    /**
     * Sets both fields with no checks, so tests can build a Response that breaks the rules and see
     * validation catch it.
     */
    static Response response(final Long codigo, final String descripcion) {
        final Response response = new Response();
        response.setCodigo(codigo);
        response.setDescripcion(descripcion);
        return response;
    }

    /**
     * Only the Request is set; Header and Response stay null, which the descriptor allows because
     * each child is optional.
     */
    static ConsultaIfe consulta(final String ocr) {
        final Request request = new Request();
        request.setOCR(ocr);
        final ConsultaIfe consulta = new ConsultaIfe();
        consulta.setRequest(request);
        return consulta;
    }

    @Test
    void responseSeLeeComoSeEscribio() throws Exception {
        final StringWriter xml = new StringWriter();
        response(-4L, "REPORTADA COMO EXTRAVIADA").marshal(xml);
        final Response leida = Response.unmarshal(new StringReader(xml.toString()));
        assertEquals(-4L, leida.getCodigo());
        assertEquals("REPORTADA COMO EXTRAVIADA", leida.getDescripcion());
    }

    @Test
    void reglasDeResponseAlEscribirYAlLeer() throws Exception {
        // Each pair breaks one rule: Codigo 100 or -5 is out of range while -4 and 99 pass here,
        // and a 26-character Descripcion is too long while the 25-character one above passes; null
        // and empty values also fail.
        final Object[][] fueraDeReglas = {{100L, "VIGENTE"}, {-5L, "VIGENTE"}, {null, "VIGENTE"},
            {0L, ""}, {0L, "X".repeat(26)}, {0L, null}};
        for (final Object[] valores : fueraDeReglas) {
            final Response response = response((Long) valores[0], (String) valores[1]);
            assertFalse(response.isValid());
            assertThrows(ValidationException.class, () -> response.marshal(new StringWriter()));
        }
        final StringWriter xml = new StringWriter();
        response(99L, "VIGENTE").marshal(xml);
        // Reading is checked as well: the same valid XML with 99 changed to 100, an empty
        // Descripcion, or no Codigo element must make unmarshal throw.
        for (final String leido : new String[] {xml.toString().replace(">99<", ">100<"),
            xml.toString().replace(">VIGENTE<", "><"), xml.toString().replaceAll("<Codigo>.*</Codigo>", "")}) {
            assertThrows(XMLException.class, () -> Response.unmarshal(new StringReader(leido)));
        }
    }

    @Test
    void sobreConsultaIfeConservaSusPartes() throws Exception {
        final ConsultaIfe consulta = consulta("1234567890123");
        consulta.setHeader(new Header());
        consulta.setResponse(response(0L, "VIGENTE"));
        final StringWriter xml = new StringWriter();
        consulta.marshal(xml);
        final ConsultaIfe leida = ConsultaIfe.unmarshal(new StringReader(xml.toString()));
        assertNotNull(leida.getHeader());
        assertEquals("1234567890123", leida.getRequest().getOCR());
        assertEquals(0L, leida.getResponse().getCodigo());
        assertEquals("VIGENTE", leida.getResponse().getDescripcion());
    }

    @Test
    void sobreConResponseFueraDeReglasNoEsValido() {
        final ConsultaIfe consulta = consulta("1234567890123");
        // A child that breaks its rules makes the whole envelope invalid, so validation goes down
        // into Response.
        consulta.setResponse(response(100L, "VIGENTE"));
        assertFalse(consulta.isValid());
        assertThrows(ValidationException.class, () -> consulta.marshal(new StringWriter()));
    }
}
