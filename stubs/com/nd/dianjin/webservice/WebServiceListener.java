/* Stand-in for the com.nd.dianjin ad SDK: the callback of its web service calls. */
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {
	void onResponse(int nResult, T t);
}
