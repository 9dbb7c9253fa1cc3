/*
 * Shows partner rows in a RecyclerView and turns a tap on a row into that row's partner id. Each
 * holder inflates the row binding once. On bind, the row's view model is attached, and a click
 * stream from RxBinding is mapped to the id, passed to itemOnClickAction and registered in the
 * caller's CompositeDisposable. A holder remembers its current subscription, so rebinding replaces
 * it, and disposing the shared composite ends click handling for every row.
 */
package com.am.amlmobile.pillars.air.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.ViewAirPartnerListItemBinding;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;

import kotlin.Unit;

public final class AirPartnerListAdapter extends RecyclerView.Adapter<AirPartnerListAdapter.AirPartnerItemViewHolder> {

    private final Context context;

    /**
     * Owned by the caller, and every row's click subscription is added here. Disposing it when the
     * screen goes away releases the views those subscriptions hold.
     */
    private final CompositeDisposable disposable;

    /**
     * Replacing the list through the setter does not refresh the RecyclerView by itself.
     * getItemCount and onBindViewHolder read whichever list is current when the view asks.
     */
    private ArrayList<AirPartnerItemViewModel> itemViewModelList = new ArrayList();

    /**
     * Read once per bind, so an action set later applies only to rows bound after the change. The
     * default ignores the id.
     */
    private Consumer<String> itemOnClickAction;

    public static final class AirPartnerItemViewHolder extends RecyclerView.ViewHolder {

        private ViewAirPartnerListItemBinding binding;

        // Click subscription of the item currently bound to this holder
        private Disposable clickDisposable;

        public final ViewAirPartnerListItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ViewAirPartnerListItemBinding binding) {
            this.binding = binding;
        }

        public AirPartnerItemViewHolder(ViewAirPartnerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.itemViewModelList.size();
    }

    public final Context getContext() {
        return this.context;
    }

    public final CompositeDisposable getDisposable() {
        return this.disposable;
    }

    public final Consumer<String> getItemOnClickAction() {
        return this.itemOnClickAction;
    }

    public final ArrayList<AirPartnerItemViewModel> getItemViewModelList() {
        return this.itemViewModelList;
    }

    public final void setItemOnClickAction(Consumer<String> itemOnClickAction) {
        this.itemOnClickAction = itemOnClickAction;
    }

    public final void setItemViewModelList(ArrayList<AirPartnerItemViewModel> itemViewModelList) {
        this.itemViewModelList = itemViewModelList;
    }

    public AirPartnerListAdapter(Context context, CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
        this.itemOnClickAction = DefaultItemClickAction.INSTANCE;
    }

    @Override
    public void onBindViewHolder(AirPartnerItemViewHolder holder, int position) {
        // The position indexes straight into the current list, so it must agree with what
        // getItemCount last reported.
        AirPartnerItemViewModel airPartnerItemViewModel = itemViewModelList.get(position);
        holder.getBinding().setViewModel(airPartnerItemViewModel);
        View root = holder.getBinding().getRoot();
        // A recycled holder must not keep emitting the previous item's id
        if (holder.clickDisposable != null) {
            // CompositeDisposable.remove also disposes the old subscription, so the previous
            // item's click stream stops before the new one is made.
            disposable.remove(holder.clickDisposable);
        }
        // The mapper reads the id at tap time, not at bind time. If itemOnClickAction throws, the
        // stream ends with an error that is only printed, and that row ignores taps until it is
        // bound again.
        Disposable clickDisposable = RxView.clicks(root).map(new ItemIdMapper(airPartnerItemViewModel)).doOnNext(itemOnClickAction).subscribe(NoOpSuccessConsumer.INSTANCE, PrintStackTraceConsumer.INSTANCE);
        // If the composite is already disposed, adding disposes this subscription at once, so rows
        // bound after teardown emit nothing.
        DisposableKt.addTo(clickDisposable, disposable);
        holder.clickDisposable = clickDisposable;
    }

    /**
     * Stateless, so one shared instance serves every row. The click is already handled in
     * doOnNext, which leaves nothing for the success callback to do.
     */
    private static final class NoOpSuccessConsumer<T> implements Consumer<String> {
        public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

        NoOpSuccessConsumer() {
        }

        public final void accept(String value) {
        }
    }

    private static final class PrintStackTraceConsumer<T> implements Consumer<Throwable> {
        public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

        PrintStackTraceConsumer() {
        }

        public final void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static final class ItemIdMapper implements Function<Unit, String> {
        final AirPartnerItemViewModel viewModel;

        ItemIdMapper(AirPartnerItemViewModel airPartnerItemViewModel) {
            this.viewModel = airPartnerItemViewModel;
        }

        public final String apply(Unit unit) {
            return viewModel.getId();
        }
    }

    private static final class DefaultItemClickAction<T> implements Consumer<String> {
        public static final DefaultItemClickAction INSTANCE = new DefaultItemClickAction();

        DefaultItemClickAction() {
        }

        public final void accept(String value) {
        }
    }

    @Override
    public AirPartnerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        ViewAirPartnerListItemBinding binding = ViewAirPartnerListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AirPartnerItemViewHolder(binding);
    }
}
