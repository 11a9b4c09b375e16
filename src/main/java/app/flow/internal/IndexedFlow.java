package app.flow.internal;

import cc.g_2;
import cc.h_2;
import cc.p_2;
import ta.D_2;
import xa.d_2;
import app.coroutine.a_2;

/**
 * Wraps source so that each collection runs through a new DiaryCollector tagged with index.
 */
public final class IndexedFlow implements g_2 {

   public final int index;
   public final p_2 source;
   public final DiaryRepository repository;
   public final String key;

   public IndexedFlow(p_2 source, DiaryRepository repository, String key, int index) {
      this.index = index;
      this.source = source;
      this.repository = repository;
      this.key = key;
   }

   @Override
   public final Object collect(h_2 transform, d_2 continuation) {
      // Any index outside 0–3 is passed on as 4, so an index of 7 behaves the same as 4.
      switch (index) {
         case 0: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 0);
            Object outcome = this.source.collect(diaryCollector, continuation);
            // COROUTINE_SUSPENDED is passed through unchanged so the caller suspends too. Any
            // other outcome means collection finished and is returned as D_2.a.
            return outcome != a_2.COROUTINE_SUSPENDED ? D_2.a : outcome;
         }
         case 1: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 1);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != a_2.COROUTINE_SUSPENDED ? D_2.a : outcome;
         }
         case 2: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 2);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != a_2.COROUTINE_SUSPENDED ? D_2.a : outcome;
         }
         case 3: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 3);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != a_2.COROUTINE_SUSPENDED ? D_2.a : outcome;
         }
         default: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 4);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != a_2.COROUTINE_SUSPENDED ? D_2.a : outcome;
         }
      }
   }
}
