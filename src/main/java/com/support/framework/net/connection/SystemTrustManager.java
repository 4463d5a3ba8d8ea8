/*
 * Wraps the platform's default X509 trust manager, found through TrustManagerFactory, and forwards
 * each certificate check to it. If none can be obtained, both check methods throw and no issuers
 * are accepted. TLS handshakes then fail instead of trusting every certificate.
 */
package com.support.framework.net.connection;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SystemTrustManager implements X509TrustManager {

	private final X509TrustManager delegate;

	public SystemTrustManager() {
		X509TrustManager found = null;
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					// The first X509 manager the factory returns is used, and the rest are
					// ignored.
					found = (X509TrustManager) manager;
					break;
				}
			}
		} catch (GeneralSecurityException e) {
			// 取不到系统信任库时拒绝所有证书
		}
		delegate = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (delegate == null) {
			throw new CertificateException("No system trust manager");
		}
		delegate.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (delegate == null) {
			throw new CertificateException("No system trust manager");
		}
		delegate.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
	}
}
