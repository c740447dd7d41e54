/*
 * Tests ClsConsulta's partner lookup by CNPJ against Firestore. One test authenticates, writes a
 * partner document to the "parceiros" collection, and checks that the lookup returns its fields.
 * It also checks that an unknown CNPJ yields a model with the CNPJ echoed, "Nao Cadastrado", zeros
 * and "false". The other test sets the thread's interrupt flag before a lookup and expects null.
 */
package com.evlevex.validarlicenca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.cloud.FirestoreClient;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * Runs against the Firestore stand-in that stubs/com-firestore.sh starts.
 */
public class ClsConsultaTest {
    private final ClsConsulta consulta = new ClsConsulta();

    @Test
    public void consultaParceiroCadastradoENaoCadastrado() throws Exception {
        consulta.AutenticarBaseFirebase();
        Map<String, Object> parceiro = new HashMap<>();
        parceiro.put("CNPJ", "11222333000181");
        parceiro.put("RAZAO", "Parceiro Teste Ltda");
        parceiro.put("SITUACAO", 1);
        parceiro.put("NFPENDENTE", "true");
        parceiro.put("DIAS", 30);
        // Calling get() blocks until the write finishes, so the lookup below can already see the
        // document.
        FirestoreClient.getFirestore().collection("parceiros").add(parceiro).get();

        ConsultaModel con = consulta.consultaDadosFirebase("11222333000181");
        assertEquals("11222333000181", con.getCnpj());
        assertEquals("Parceiro Teste Ltda", con.getRazao());
        assertEquals(1, con.getSituacao());
        assertEquals("true", con.getNfPendente());
        assertEquals(30, con.getDiasliberar());

        con = consulta.consultaDadosFirebase("99888777000166");
        assertEquals("99888777000166", con.getCnpj());
        assertEquals("Nao Cadastrado", con.getRazao());
        assertEquals(0, con.getSituacao());
        assertEquals("false", con.getNfPendente());
        assertEquals(0, con.getDiasliberar());
    }

    @Test
    public void consultaInterrompidaRetornaNull() {
        // The interrupt flag is set before the call, so the lookup starts on an interrupted
        // thread.
        Thread.currentThread().interrupt();
        assertNull(consulta.consultaDadosFirebase("11222333000181"));
    }
}
