/*
 * Closeable whose close() throws no checked exception and carries an ON_DESTROY lifecycle
 * annotation.
 */
package app.shape;

import androidx.lifecycle.F_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.t_2;

import java.io.Closeable;

import api.ApiInterface;

public interface LifecycleCloseable extends Closeable, t_2, ApiInterface {
	@Override
	@F_2(n_2.ON_DESTROY)
	void close();
}
