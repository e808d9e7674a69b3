package unnamed;

/**
 * Reference-counted read-only snapshot that starts at one holder. Writes always throw.
 */
public final class f11 extends xd1 {
   public final x10 e;
   public int f;

   public f11(long id, de1 invalidSet, x10 observer) {
      super(id, invalidSet);
      this.e = observer;
      this.f = 1;
   }

   @Override
   public x10 e() {
      return this.e;
   }

   @Override
   public x10 i() {
      return null;
   }

   @Override
   public boolean f() {
      return true;
   }

   @Override
   public void k() {
      ++this.f;
   }

   @Override
   public void l() {
      // a() runs when the last holder releases.
      if (--this.f == 0) {
         this.a();
      }
   }

   @Override
   public void c() {
      // The flag c makes this run once. Later calls do nothing.
      if (!this.c) {
         this.l();
         this.c = true;
         synchronized (fe1.c) {
            this.o();
         }
      }
   }

   @Override
   public void m() {
   }

   @Override
   public void n(xf1 state) {
      x71 current = fe1.a;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public xd1 u(x10 observer) {
      fe1.v(this);
      return new en0(this.b, this.a, fe1.i(observer, this.e, true), this);
   }
}
