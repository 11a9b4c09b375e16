/*
 * Wraps a source flow so that each collection goes through a DiaryCollector built from the
 * downstream collector, the repository, the key and an index. Each collect call builds a new
 * DiaryCollector and collects the source into it with the caller's continuation. It then reports
 * either suspension or Unit.INSTANCE back. All five branches do the same work and differ only in
 * the index handed to DiaryCollector.
 */
package app.flow.internal;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements Flow {

   /**
    * Indexes 0 to 3 reach DiaryCollector unchanged; any other value, negatives included, becomes
    * 4.
    */
   public final int index;
   public final Flow source;
   public final DiaryRepository repository;
   public final String key;

   public IndexedFlow(Flow source, DiaryRepository repository, String key, int index) {
      this.index = index;
      this.source = source;
      this.repository = repository;
      this.key = key;
   }

   @Override
   public final Object collect(FlowCollector transform, Continuation continuation) {
      switch (index) {
         case 0: {
            // Each collect call gets its own DiaryCollector instance; for example, collecting this
            // flow twice builds two collectors over the same repository and key.
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 0);
            Object outcome = this.source.collect(diaryCollector, continuation);
            // COROUTINE_SUSPENDED is passed through unchanged so the caller suspends too. Any
            // other outcome means collection finished and is returned as Unit.INSTANCE.
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 1: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 1);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 2: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 2);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 3: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 3);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         // Example: an IndexedFlow built with index 7 lands here and collects through a
         // DiaryCollector with index 4.
         default: {
            DiaryCollector diaryCollector = new DiaryCollector(transform, this.repository, this.key, 4);
            Object outcome = this.source.collect(diaryCollector, continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
      }
   }
}
