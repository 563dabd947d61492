/*
 * Combines the platform's default trust store with any extra key stores passed to the constructor
 * into a single X509TrustManager. The constructor builds one TrustManagerFactory per store, with
 * the default store first, and keeps every X509TrustManager they produce in one list. A server
 * chain is accepted as soon as any manager in the list accepts it. Client chains are checked only
 * by the first manager, and the accepted issuers are the union over all managers.
 */
package com.zalritro.networking.services;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An X509TrustManager for a specified keystore.
 */
public class AdditionalKeyStoresTrustManager implements X509TrustManager {

    /**
     * Order matters: the default store's managers come first, then those of each extra key store
     * in argument order, and checkClientTrusted relies on index 0 being a default-store manager.
     */
    protected ArrayList<X509TrustManager> x509TrustManagers = new ArrayList<>();


    protected AdditionalKeyStoresTrustManager(KeyStore... additionalkeyStores) {
        final ArrayList<TrustManagerFactory> factories = new ArrayList<>();

        try {
            // The default Trustmanager with default keystore
            final TrustManagerFactory original =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            original.init((KeyStore) null);
            factories.add(original);

            for (KeyStore keyStore : additionalkeyStores) {
                final TrustManagerFactory additionalCerts =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                additionalCerts.init(keyStore);
                factories.add(additionalCerts);
            }

        } catch (Exception e) {
            // Any failure here, such as an unknown algorithm or an unusable key store, is rethrown
            // unchecked, so construction either fully succeeds or throws.
            throw new RuntimeException(e);
        }

        /*
         * Iterate over the trustmanagers, and hold on to any that are X509TrustManagers
         */
        for (TrustManagerFactory tmf : factories)
            for (TrustManager tm : tmf.getTrustManagers())
                if (tm instanceof X509TrustManager)
                    x509TrustManagers.add((X509TrustManager) tm);

        // This guarantee keeps the get(0) in checkClientTrusted from failing on an empty list.
        if (x509TrustManagers.size() == 0)
            throw new RuntimeException("Couldn't find any X509TrustManagers");
    }


    /*
     * Delegate to the default trust manager.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        final X509TrustManager defaultX509TrustManager = x509TrustManagers.get(0);
        defaultX509TrustManager.checkClientTrusted(chain, authType);
    }


    /*
     * Loop over the trustmanagers until we find one that accepts our server
     */

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Managers are tried in list order; the first that returns normally ends the
                // check, and each CertificateException is swallowed so the next manager gets a
                // chance.
                for (X509TrustManager tm : x509TrustManagers) {
                    try {
                        tm.checkServerTrusted(chain, authType);
                        return;
                    } catch (CertificateException e) {
                        // This one wasn't accepted.
                    }
                }
        // Reached only when every manager rejected the chain; the individual rejection reasons are
        // not carried in this exception.
        throw new CertificateException();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // A certificate present in more than one store appears once per store in the returned
        // array.
        final ArrayList<X509Certificate> allIssuers = new ArrayList<>();
        for (X509TrustManager tm : x509TrustManagers)
            allIssuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        return allIssuers.toArray(new X509Certificate[allIssuers.size()]);
    }
}
