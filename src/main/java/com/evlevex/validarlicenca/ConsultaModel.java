/*
 * Mutable holder for one partner lookup result, filled by ClsConsulta.consultaDadosFirebase: CNPJ,
 * razao, situacao, a pending-invoice flag kept as a String, and diasliberar. Fields are
 * package-private, so classes in this package can also read them without the getters.
 */
package com.evlevex.validarlicenca;

public class ConsultaModel {
    String cnpj,razao,nfPendente;
    int situacao,diasliberar;

    @Override
    public String toString() {
        // Lists all five fields, which makes a logged lookup result readable.
        return "ConsultaModel{" + "cnpj=" + cnpj + ", razao=" + razao + ", situacao=" + situacao + ", nfPendente=" + nfPendente + ", diasliberar=" + diasliberar + '}';
    }

    public int getDiasliberar() {
        return diasliberar;
    }

    public void setDiasliberar(int diasliberar) {
        this.diasliberar = diasliberar;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getRazao() {
        return razao;
    }

    public void setRazao(String razao) {
        this.razao = razao;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public String getNfPendente() {
        return nfPendente;
    }

    public void setNfPendente(String nfPendente) {
        this.nfPendente = nfPendente;
    }
    
}
