package top.jallelor.chat.util;

public class RxTransformers {

    public static  <T> f.n<T,T> ioToMainTransformer(){
        return new IoMainTransformer();
    }

}
