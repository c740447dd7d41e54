/*
 * Looks up a partner record by CNPJ in the Firestore collection "parceiros" and maps it into a
 * ConsultaModel. consultaDadosFirebase first calls AutenticarBaseFirebase, which sets up the
 * default FirebaseApp from a service-account resource on the classpath. FirestoreClient then uses
 * that app for the query. The query is awaited synchronously, and interruption or execution
 * failures are logged rather than thrown.
 */
package com.evlevex.validarlicenca;

import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class ClsConsulta {
   public void AutenticarBaseFirebase() {
    // Returns early once any FirebaseApp exists, so repeated lookups skip setup and initializeApp
    // runs only on the first call.
    if (!com.google.firebase.FirebaseApp.getApps().isEmpty()) return;
    java.io.InputStream serviceAccount = null;
    // Registers a pick-first load balancer provider with gRPC's default registry before the
    // Firestore client opens its channels.
    io.grpc.LoadBalancerRegistry.getDefaultRegistry().register(new io.grpc.internal.PickFirstLoadBalancerProvider());

    try {
        // A null stream means the resource is missing from the classpath root; it is turned into
        // FileNotFoundException so it is logged like other read failures.
        serviceAccount = getClass().getClassLoader().getResourceAsStream("esfheraLicess.json");
        if (serviceAccount == null)
            throw new java.io.FileNotFoundException("Resource not found: esfheraLicess.json");

        com.google.firebase.FirebaseOptions options = com.google.firebase.FirebaseOptions.builder()
                .setCredentials(GoogleCredentials.fromStream(serviceAccount))
                .setDatabaseUrl("https://your-project-id-default-rtdb.firebaseio.com")
                .build();

        // The default app created here is the one FirestoreClient.getFirestore() reads in
        // consultaDadosFirebase.
        com.google.firebase.FirebaseApp.initializeApp(options);

    } catch (java.io.FileNotFoundException ex) {
        java.util.logging.Logger.getLogger(ClsConsulta.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    } catch (IOException ex) {
        java.util.logging.Logger.getLogger(ClsConsulta.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    } finally {
        try {
            // Runs in finally so the credentials stream is closed whether or not parsing
            // succeeded.
            if (serviceAccount != null) serviceAccount.close();
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(ClsConsulta.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
    }
}

   public ConsultaModel consultaDadosFirebase(String cnpj){
      ConsultaModel con = null;
         try {         
            AutenticarBaseFirebase();        
            Firestore db = FirestoreClient.getFirestore();
            Query qry = db.collection("parceiros").whereEqualTo("CNPJ", cnpj);
            // Blocks on the returned future until the query finishes.
            QuerySnapshot qr = qry.get().get();
             // When nothing matches, returns a model that echoes the input CNPJ, with razao "Nao
             // Cadastrado", situacao 0, nfPendente "false" and 0 days.
             if(qr.size() == 0){
                 con = new ConsultaModel();
                 con.setCnpj(cnpj);
                 con.setRazao("Nao Cadastrado");
                 con.setSituacao(0);
                 con.setNfPendente("false");
                 con.setDiasliberar(0);
             }
            // Each match replaces con, so if two documents share the CNPJ, the last one iterated
            // is returned.
            for (QueryDocumentSnapshot doc : qr){                
                      con = new ConsultaModel();
                      con.setCnpj(doc.get("CNPJ").toString());
                      con.setRazao(doc.get("RAZAO").toString());
                      // Going through toString before parseInt accepts either a stored string "3"
                      // or a stored integer 3.
                      con.setSituacao(Integer.parseInt(doc.get("SITUACAO").toString()));
                      con.setNfPendente(doc.get("NFPENDENTE").toString());
                      con.setDiasliberar(Integer.parseInt(doc.get("DIAS").toString()));
            }
         } catch (InterruptedException ex) {
            java.util.logging.Logger.getLogger(ClsConsulta.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
         } catch (ExecutionException ex) {
            java.util.logging.Logger.getLogger(ClsConsulta.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
         } 
      // Null here only when one of the caught exceptions interrupted the lookup.
      return con;   
         
   }
}
