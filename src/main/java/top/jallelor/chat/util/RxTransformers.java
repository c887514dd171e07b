/*
 * Supplies a compose transformer that moves work to IO and results to the main thread.
 */
package top.jallelor.chat.util;

import rx.Observable;

public class RxTransformers {

    public static  <T> Observable.Transformer<T,T> ioToMainTransformer(){
        return new IoMainTransformer();
    }

}
