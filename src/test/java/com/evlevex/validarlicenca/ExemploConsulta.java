package com.evlevex.validarlicenca;

/**
 * Example: looks up each CNPJ given on the command line and prints what comes back.
 */
public class ExemploConsulta {
    public static void main(String[] args) {
        ClsConsulta consulta = new ClsConsulta();
        // With no arguments, nothing is looked up or printed.
        for (String cnpj : args) {
            System.out.println(consulta.consultaDadosFirebase(cnpj));
        }
    }
}
