package top.jallelor.chat.util;

final class IoMainTransformer implements f.n {
    public f.k transform(f.k upstream) {
        return upstream.b(f.g.a_2.b())
                .a(f.a.b.a_2.a());
    }

    @Override
    public Object call(Object o) {
        return transform((f.k) o);
    }
}
