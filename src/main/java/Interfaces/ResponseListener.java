/*
 * Callback pair that receives either a success payload or an error message.
 */
package Interfaces;

public interface ResponseListener {

	void onSuccess(String data);
	
	void onError(String error);
}
