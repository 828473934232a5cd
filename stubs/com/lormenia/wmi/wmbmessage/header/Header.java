/*
 * Sustituto (stub) de la cabecera de mensaje del fabricante, que no se puede obtener aqui.
 * ServConsultaIfe no llama a ningun miembro suyo: es un bean serializable sin propiedades.
 */
package com.lormenia.wmi.wmbmessage.header;

/**
 * Cabecera del mensaje WMB que viaja en el sobre ConsultaIfe.
 */
@SuppressWarnings("serial")
public class Header implements java.io.Serializable {
}
